// Stand-in for the game's channel framework: one purchase the game asks the channel for.
package prj.chameleon.entity;

public class PayParam {
    private final String orderId;
    private final String productName;
    private final int realPayMoney;

    /** realPayMoney is in cents. */
    public PayParam(String orderId, String productName, int realPayMoney) {
        this.orderId = orderId;
        this.productName = productName;
        this.realPayMoney = realPayMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRealPayMoney() {
        return realPayMoney;
    }
}
