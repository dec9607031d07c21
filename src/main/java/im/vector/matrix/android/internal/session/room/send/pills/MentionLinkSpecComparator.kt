package im.vector.matrix.android.internal.session.room.send.pills

import javax.inject.Inject

/** Orders mentions by where they start, the longer first when two start together. */
internal class MentionLinkSpecComparator @Inject constructor() : Comparator<MentionLinkSpec> {

    override fun compare(o1: MentionLinkSpec, o2: MentionLinkSpec): Int {
        return when {
            o1.start < o2.start -> -1
            o1.start > o2.start -> 1
            else                -> o2.end.compareTo(o1.end)
        }
    }
}
