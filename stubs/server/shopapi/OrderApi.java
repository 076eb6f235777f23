package shopapi;

/** My orders: list and detail, cancel, receive, delete, logistics, review labels and comments. */
class OrderApi {

    static void register(ShopServer s) {
    }
}
