/*
 * Plain holder for one row: the id and the four text fields that each pager page shows.
 */
package data;

/** One row of table data. */
public class SalavatEntry {

    public long id;
    public String source, topic, salavat, translation;
}
