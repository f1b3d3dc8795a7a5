package ad.manager

/** A content unlock ad manager: an ad loader for its own placement. */
abstract class BaseAdManager(oid: String) : AdLoader(oid)
