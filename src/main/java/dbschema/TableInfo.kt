package dbschema

import android.database.Cursor
import java.util.TreeMap

/**
 * Holds the information about a table.
 *
 * @property name     The table name.
 * @property columns  The table columns.
 * @property indices  The table indices. Might be null if not considered for comparison.
 */
class TableInfo(
    val name: String,
    columns: Map<String?, ColumnInfo?>,
    foreignKeys: Set<ForeignKey?>, indices: Set<IndexInfo>?
) {
    val columns: Map<String?, ColumnInfo?>
    val foreignKeys: Set<ForeignKey?>
    /**
     * A null set makes equals skip the index comparison.
     */
    val indices: Set<IndexInfo>?

    init {
        this.columns = columns
        this.foreignKeys = foreignKeys
        this.indices = indices
    }

    /**
     * Two instances match when name, columns and foreign keys are equal; map and set equality
     * ignore ordering, so reading rows in a different order doesn't change the outcome.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TableInfo) {
            return false
        }
        val tableInfo: TableInfo = o
        if (if (name != null) name != tableInfo.name else tableInfo.name != null) {
            return false
        }
        if (columns != tableInfo.columns) {
            return false
        }
        if (foreignKeys != tableInfo.foreignKeys) {
            return false
        }
        // Indices are only compared when both sides have them.
        return if (indices != null && tableInfo.indices != null) indices == tableInfo.indices else true
    }

    /**
     * Leaves indices out because equals can ignore them; including them would give different
     * hashes to objects that equals calls equal, such as one with null indices and one with a set.
     */
    override fun hashCode(): Int {
        var result: Int = if (name != null) name.hashCode() else 0
        result = 31 * result + if (columns != null) columns.hashCode() else 0
        result = 31 * result + if (foreignKeys != null) foreignKeys.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return ("TableInfo{"
                + "name='" + name + '\'' + ", columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + '}')
    }

    companion object {
        /**
         * Reads the table information from the given database.
         *
         * @param database   The database to read the information from.
         * @param tableName  The table name.
         * @return A TableInfo containing the schema information for the provided table name.
         */
        @JvmStatic
        fun read(
            database: b2.c_2,
            tableName: String
        ): TableInfo {
            val columns: Map<String?, ColumnInfo?> = readColumns(database, tableName)
            val foreignKeys: Set<ForeignKey?> = readForeignKeys(database, tableName)
            val indices: Set<IndexInfo>? = readIndices(database, tableName)
            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        private fun readIndices(
            database: b2.c_2,
            tableName: String
        ): Set<IndexInfo>? {
            database.a("PRAGMA index_list(`$tableName`)").use { cursor ->
                val nameIndex: Int = cursor.getColumnIndex("name")
                val originIndex: Int = cursor.getColumnIndex("origin")
                val uniqueIndex: Int = cursor.getColumnIndex("unique")
                // getColumnIndex gives -1 for a missing column; returning null rather than an
                // empty set makes equals skip index comparison instead of demanding that there be
                // no indices.
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    // required columns are missing
                    return null
                }
                val indices: MutableSet<IndexInfo> = LinkedHashSet()
                while (cursor.moveToNext()) {
                    // SQLite marks indices made by CREATE INDEX with origin "c"; those made for
                    // UNIQUE constraints ("u") or primary keys ("pk") are skipped.
                    if ("c" != cursor.getString(originIndex)) {
                        // only indices with origin "c" are read
                        continue
                    }
                    val indexName: String = cursor.getString(nameIndex)
                    // The unique flag is 1 for a unique index and 0 otherwise.
                    val unique: Boolean = cursor.getInt(uniqueIndex) == 1
                    val indexInfo: IndexInfo? =
                        readIndex(database, indexName, unique)
                    if (indexInfo == null) {
                        // one unreadable index drops the whole result
                        return null
                    }
                    indices.add(indexInfo)
                }
                return indices
            }
        }

        private fun readIndex(
            database: b2.c_2,
            name: String, unique: Boolean
        ): IndexInfo? {
            database.a("PRAGMA index_xinfo(`$name`)").use { cursor ->
                val seqnoIndex: Int = cursor.getColumnIndex("seqno")
                val cidIndex: Int = cursor.getColumnIndex("cid")
                val nameIndex: Int = cursor.getColumnIndex("name")
                val descIndex: Int = cursor.getColumnIndex("desc")
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                // TreeMaps keyed by seqno order the columns by their position in the index
                // whatever the row order, and keep both lists aligned: rows seq 1 (b, desc 1) and
                // seq 0 (a, desc 0) give columns [a, b] and orders [ASC, DESC].
                val columnsMap: MutableMap<Int, String> = TreeMap()
                val ordersMap: MutableMap<Int, String> = TreeMap()

                while (cursor.moveToNext()) {
                    val cid: Int = cursor.getInt(cidIndex)
                    // index_xinfo reports cid -1 for the rowid and -2 for an expression; neither
                    // names a table column, so they are left out.
                    if (cid < 0) {
                        // Ignored column
                        continue
                    }
                    val seq: Int = cursor.getInt(seqnoIndex)
                    val columnName: String = cursor.getString(nameIndex)
                    // Any desc value above 0 counts as descending.
                    val order: String = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                    columnsMap[seq] = columnName
                    ordersMap[seq] = order
                }
                val columns: List<String> = ArrayList(columnsMap.values)
                val orders: List<String> = ArrayList(ordersMap.values)
                return IndexInfo(name, unique, columns, orders)
            }
        }

        private fun readForeignKeys(
            database: b2.c_2,
            tableName: String
        ): MutableSet<ForeignKey?> {
            database.a("PRAGMA foreign_key_list(`$tableName`)").use { cursor ->
                val idColumnIndex: Int = cursor.getColumnIndex("id")
                val seqColumnIndex: Int = cursor.getColumnIndex("seq")
                val tableColumnIndex: Int = cursor.getColumnIndex("table")
                val onDeleteColumnIndex: Int = cursor.getColumnIndex("on_delete")
                val onUpdateColumnIndex: Int = cursor.getColumnIndex("on_update")
                // This first pass reads every row and leaves the cursor past the end, which is why
                // the cursor is moved back before the second pass.
                val crossRef: List<ForeignKeyWithSequence> = readForeignKeyFieldMappings(cursor)
                val ordered: MutableSet<ForeignKey?> = LinkedHashSet()
                // Moving to -1 lets the next moveToNext land on the first row; without it the loop
                // would see no rows and return an empty set.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    // Each foreign key has exactly one row with seq 0, so keying on it builds each
                    // constraint once even when it spans several columns.
                    if (cursor.getInt(seqColumnIndex) != 0) {
                        continue
                    }
                    val id: Int = cursor.getInt(idColumnIndex)
                    val columnNames: MutableList<String?> = ArrayList()
                    val refColumnNames: MutableList<String?> = ArrayList()
                    // collect all mappings
                    for (mapping: ForeignKeyWithSequence in crossRef) {
                        // For a two-column key with id 0 and rows a→x and b→y, both pairs land in
                        // the two lists at matching positions, in the order sorted() gave the
                        // mappings.
                        if (mapping.id == id) {
                            columnNames.add(mapping.from)
                            refColumnNames.add(mapping.to)
                        }
                    }
                    // table, on_delete and on_update are taken from the seq 0 row, since SQLite
                    // repeats them on every row of the key.
                    val foreignKey = ForeignKey(
                        cursor.getString(tableColumnIndex),
                        cursor.getString(onDeleteColumnIndex),
                        cursor.getString(onUpdateColumnIndex),
                        columnNames,
                        refColumnNames
                    )
                    ordered.add(foreignKey)
                }
                return ordered
            }
        }

        /**
         * Reads from the cursor's current position, so it has to run before anything else moves
         * the cursor; the caller passes it a freshly returned cursor.
         */
        private fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
            val idColumnIndex: Int = cursor.getColumnIndex("id")
            val seqColumnIndex: Int = cursor.getColumnIndex("seq")
            val fromColumnIndex: Int = cursor.getColumnIndex("from")
            val toColumnIndex: Int = cursor.getColumnIndex("to")
            val result: MutableList<ForeignKeyWithSequence> = ArrayList()
            while (cursor.moveToNext()) {
                result.add(
                    ForeignKeyWithSequence(
                        cursor.getInt(idColumnIndex),
                        cursor.getInt(seqColumnIndex), cursor.getString(fromColumnIndex),
                        cursor.getString(toColumnIndex)
                    )
                )
            }
            // Sorting uses the natural ordering of ForeignKeyWithSequence, which fixes the column
            // order that readForeignKeys copies out.
            return result.sorted()
        }

        private fun readColumns(
            database: b2.c_2,
            tableName: String
        ): Map<String?, ColumnInfo?> {
            database.a("PRAGMA table_info(`$tableName`)").use { cursor ->
                if (cursor.getColumnCount() <= 0) {
                    return emptyMap()
                }
                val nameIndex: Int = cursor.getColumnIndex("name")
                val typeIndex: Int = cursor.getColumnIndex("type")
                val notNullIndex: Int = cursor.getColumnIndex("notnull")
                val pkIndex: Int = cursor.getColumnIndex("pk")
                val defaultValueIndex: Int = cursor.getColumnIndex("dflt_value")
                // LinkedHashMap keeps the columns in the order table_info lists them, though map
                // equality ignores that order.
                val columns: MutableMap<String?, ColumnInfo?> = LinkedHashMap()
                while (cursor.moveToNext()) {
                    val name: String = cursor.getString(nameIndex)
                    val type: String = cursor.getString(typeIndex)
                    // notnull is 1 when the column has a NOT NULL constraint.
                    val notNull: Boolean = cursor.getInt(notNullIndex) != 0
                    // pk is 0 for a column outside the primary key, otherwise its 1-based position
                    // in it, e.g. 2 for the second column of a composite key.
                    val primaryKeyPosition: Int = cursor.getInt(pkIndex)
                    // dflt_value is null when the column has no default, hence the nullable type.
                    val defaultValue: String? = cursor.getString(defaultValueIndex)
                    columns.put(
                        name,
                        ColumnInfo(
                            name, type,
                            notNull, primaryKeyPosition, defaultValue, 2
                        )
                    )
                }
                return columns
            }
        }
    }
}
