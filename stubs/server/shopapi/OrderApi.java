package shopapi;

/** Order confirmation and creation, payment (always unpaid: billing), order list and detail, cancel, receive, delete, logistics, review labels and comments. */
class OrderApi {

    static void register(ShopServer s) {
    }
}
