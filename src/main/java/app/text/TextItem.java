/*
 * List item with a fixed title and a preview text that starts as "Preview Text" until
 * setPreviewText replaces it.
 */
package app.text;

public class TextItem {

    public String title;

    public String previewText;

    public TextItem(String title) {
        this.title = title;
        this.previewText = "Preview Text";
    }

    public String getTitle() {
        return title;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }
}
