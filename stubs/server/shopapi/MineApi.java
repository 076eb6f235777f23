package shopapi;

/** The "my" centre: messages, points, addresses and regions, collections, coupons, FAQ, feedback and shop opening. */
class MineApi {

    static void register(ShopServer s) {
    }
}
