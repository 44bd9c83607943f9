// Stands in for games.moisoni.google_iab.models.PurchaseInfo of the google-iab billing library, which
// no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.models;

/**
 * A purchase the store reports: the product id, the product's details when the store knows them
 * (otherwise null), the purchase token and the order id.
 */
public class PurchaseInfo {

    private final String product;
    private final ProductInfo productInfo;
    private final String purchaseToken;
    private final String orderId;

    public PurchaseInfo(String product, ProductInfo productInfo, String purchaseToken, String orderId) {
        this.product = product;
        this.productInfo = productInfo;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }

    public String getProduct() {
        return product;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }
}
