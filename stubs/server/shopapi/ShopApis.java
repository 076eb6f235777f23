// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

/** Registers every API of the shop server. */
class ShopApis {
    static void registerAll(ShopServer server) {
        UserApi.register(server);
        CatalogApi.register(server);
        CartApi.register(server);
        CheckoutApi.register(server);
        OrderApi.register(server);
        AfterSaleApi.register(server);
        MineApi.register(server);
    }
}
