package shopapi;

/** Catalogue: home index, categories, goods lists and search, brands, stores, hot words, new goods, goods selection. */
class CatalogApi {

    static void register(ShopServer s) {
    }
}
