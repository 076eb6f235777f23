package shopapi;

/** Goods detail and skus, collecting, the cart, shop coupons and the default address. */
class CartApi {

    static void register(ShopServer s) {
    }
}
