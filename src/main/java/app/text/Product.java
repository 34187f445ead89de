/*
 * Product record whose identity is its id alone. Two products with the same id are equal whatever
 * their names.
 */
package app.text;

public class Product {

    public int id;
    public String name;

    public Product() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class is compared, so a subclass instance never equals a Product.
        if (Product.class != obj.getClass())
            return false;
        Product other = (Product) obj;
        return id == other.id;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash depends only on id, which keeps it consistent with equals. For example, id 5
        // gives 31 + 5 = 36.
        result = prime * result + id;
        return result;
    }

    @Override
    public String toString() {
        return "Product [id=" + id + ", name=" + name + "]";
    }

    public Product(int id, String name){
        super();
        this.id = id;
        this.name = name;
    }

}
