package sorting

import com.kk.adpack.config.AdUnit

/** Higher priority first; equal priorities keep their config order. */
class PriorityComparator : Comparator<AdUnit> {
    override fun compare(a: AdUnit, b: AdUnit) = b.priority.compareTo(a.priority)
}
