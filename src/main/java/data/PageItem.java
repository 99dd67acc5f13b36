/*
 * The dropdown row and the filter both see number through toString.
 */
package data;

/** A page number offered in the go-to-page dialog. */
public class PageItem {

    public String number;

    @Override
    public String toString() {
        return number;
    }
}
