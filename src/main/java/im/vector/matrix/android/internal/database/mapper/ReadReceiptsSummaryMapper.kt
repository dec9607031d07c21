/*
 * Turns the stored read receipts of one event into domain read receipts, filling in each receipt's
 * user with the display name and avatar found by user id in the user table.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntity
import im.vector.matrix.android.internal.database.model.UserEntity
import im.vector.matrix.android.internal.database.model.UserEntityFields
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import javax.inject.Inject

/** The read receipts on an event, with who made them. */
internal class ReadReceiptsSummaryMapper @Inject constructor(private val realmConfiguration: RealmConfiguration) {

    /**
     * A null summary gives an empty list without opening a database instance.
     */
    fun map(readReceiptsSummaryEntity: ReadReceiptsSummaryEntity?): List<ReadReceipt> {
        if (readReceiptsSummaryEntity == null) {
            return emptyList()
        }
        // Opens its own Realm instance from the injected configuration, and use closes it when the
        // block ends. A user with no stored entry still yields a receipt, with a null name and
        // avatar.
        return Realm.getInstance(realmConfiguration).use { realm ->
            readReceiptsSummaryEntity.readReceipts.map { receipt ->
                val user = realm.where<UserEntity>().equalTo(UserEntityFields.USER_ID, receipt.userId).findFirst()
                // The timestamp is stored as a Double, and toLong drops any fraction.
                ReadReceipt(User(receipt.userId, user?.displayName, user?.avatarUrl), receipt.originServerTs.toLong())
            }
        }
    }
}
