package shopapi;

/** Registers every API of the shop server. */
class ShopApis {
    static void registerAll(ShopServer server) {
        UserApi.register(server);
    }
}
