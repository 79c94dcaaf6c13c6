package bridge

import java.util.UUID

object Constants {
    // The nil UUID, all zero bits.
    @JvmField
    val DEFAULT_UUID = UUID(0L, 0L)
}
