package adapters

import androidx.sqlite.SQLiteConnection
import data.sync.ServerRepository
import llc.itdev.incy.data.local.entity.ServerEntity

/**
 * Write statements of ServerRepository, run on the connection Room hands in, one per [kind]:
 * 21 inserts the servers in [second] through the owner [first]; 20 sets the latency [second] of
 * the server whose id is [first]; 19 runs the DELETE [first] with the ids in [second] bound to its
 * placeholders.
 */
class StatementBlock(val kind: Int, val first: Any?, val second: Any?) : (SQLiteConnection) -> Any? {

    /** The latency update: [value] for the server [id]. */
    constructor(value: Any, id: String, kind: Int) : this(kind, id, value)

    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind) {
            21 -> {
                val owner = first as ServerRepository
                @Suppress("UNCHECKED_CAST")
                owner.insertAdapter.insert(connection, second as List<ServerEntity>)
            }
            20 -> {
                val statement = connection.prepare("UPDATE servers SET latency = ? WHERE id = ?")
                try {
                    statement.bindLong(1, (second as Number).toLong())
                    statement.bindText(2, first as String)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = connection.prepare(first as String)
                try {
                    (second as List<*>).forEachIndexed { index, id -> statement.bindText(index + 1, id as String) }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return Unit
    }
}
