package app.convert

import account.dao.AccountDao
import cz.solretra.mapphonelib.db.model.Account

// Inserts the accounts and writes the generated row ids back into them.
suspend fun insertAllAndAssignIds(accountDao: AccountDao, accounts: Array<Account>): List<Long> {
    // The returned ids are in the same order as the arguments, so ids[i] belongs to accounts[i].
    val ids = accountDao.insert(*accounts)
    for (i in ids.indices) {
        accounts[i].id = ids[i].toInt()
    }
    return ids
}
