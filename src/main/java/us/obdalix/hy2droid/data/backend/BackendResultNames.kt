package us.obdalix.hy2droid.data.backend

// The names BackendApiClient gives the Java result classes it returns.
typealias PurchaseContext = PurchaseContextResult
typealias PlanCatalog = StoreCatalogResult
typealias Plan = StorePlanResult
