package shopapi;

/** Checkout: order confirmation (freight, coupons, coins) and creation, and payment, which is billing: always unpaid. */
class CheckoutApi {

    static void register(ShopServer s) {
    }
}
