/*
 * Three-valued flag for the config's consent settings, where UNKNOWN means not set. Each constant
 * carries an int code of 0, 1 or 2.
 */
package app.banner;

public enum TriState {
    FALSE(0),
    TRUE(1),
    UNKNOWN(2);

    public int value;

    TriState(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The lowercase text is chosen from the int code, not from the constant's name.
        switch (this.value) {
            case 0:
                return "false";

            case 1:
                return "true";

            default:
                return "unknown";
        }
    }

    /**
     * Maps 0 to FALSE and 1 to TRUE. Any other int, such as -1 or 5, becomes UNKNOWN, so this
     * never fails.
     */
    public static TriState fromValue(int value) {
        switch (value) {
            case 0:
                return FALSE;

            case 1:
                return TRUE;

            default:
                return UNKNOWN;
        }
    }
}
