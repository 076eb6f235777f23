package shopapi;

/** After-sale: refunds of money or goods, their states, withdrawal, deletion and the return waybill. */
class AfterSaleApi {

    static void register(ShopServer s) {
    }
}
