/*
 * An ORMLite-mapped part record with a generated key, a name and a description.
 */
package mosfet.iljal.mosfettransistors;

import com.j256.ormlite.field.DatabaseField;

public class Mosfet {
    // The list's cursor adapter needs a column named _id.
    @DatabaseField(generatedId = true, columnName = "_id")
    Integer id;
    @DatabaseField
    String name;
    @DatabaseField
    String desc;
}
