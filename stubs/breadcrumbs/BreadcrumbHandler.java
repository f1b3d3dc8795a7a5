// Stand-in for Crashlytics' BreadcrumbHandler (renamed by the shrinker).
package breadcrumbs;

public interface BreadcrumbHandler { void handleBreadcrumb(String breadcrumb); }
