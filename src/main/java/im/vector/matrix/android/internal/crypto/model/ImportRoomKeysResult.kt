package im.vector.matrix.android.internal.crypto.model

/** How many room keys were offered to an import (from a file or a backup) and how many were new and kept. */
data class ImportRoomKeysResult(
        val totalNumberOfKeys: Int,
        val successfullyNumberOfImportedKeys: Int
)
