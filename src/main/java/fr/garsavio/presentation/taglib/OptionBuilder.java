package fr.garsavio.presentation.taglib;

/**
 * Joins name/value pairs with ", ", so adding page 2 then dir asc, both quoted, yields "page: '2',
 * dir: 'asc'".
 */
public class OptionBuilder {
    private StringBuffer options = new StringBuffer();

    // Keeps one option, its value in single quotes when quoted
    public void add(String name, String value, boolean quoted) {
        if (options.length() > 0) {
            options.append(", ");
        }
        options.append(name).append(": ");
        options.append(quoted ? "'" + value + "'" : value);
    }

    // The options as the inside of a JavaScript object literal
    public String toString() {
        return options.toString();
    }
}
