package account.dao

import cz.solretra.mapphonelib.db.model.VISNew
import java.util.Date

/**
 * Suspending access to the visual inspection symbols (VISNew), keyed by their server id.
 */
interface VisNewDao {
    /** The symbols whose validity window holds the given time. */
    suspend fun getValidVisNews(time: Date): List<VISNew>

    /** Rows with a server id already stored are replaced. */
    suspend fun insertVisNews(vararg visNews: VISNew)
}
