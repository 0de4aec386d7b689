/*
 * Holds the state of the payment method row: the chosen gateway, whether a saved card exists, and
 * whether the user wants a new card saved. The row calls back through Listener with the gateway
 * and that save choice. After construction, setGateway and setSaveCard can change the gateway and
 * the save flag, but savedCard stays as the constructor set it.
 */
package app.journey;

import app.mapphone.GatewayType;

/**
 * The payment method choice: a saved card (one click) or a new card, and whether to save it.
 */
public class PaymentMethodItem extends ListItem {

    public interface Listener {
        void onGatewaySelected(GatewayType gatewayType, boolean saveCard);
    }

    GatewayType gateway;
    Listener listener;
    boolean savedCard;
    boolean saveCard;

    public PaymentMethodItem(GatewayType gateway, Listener listener, boolean savedCard, boolean saveCard) {
        this.gateway = gateway;
        this.listener = listener;
        this.savedCard = savedCard;
        this.saveCard = saveCard;
    }

    @Override
    public int getItemType() {
        return 33;
    }

    public GatewayType getGateway() {
        return gateway;
    }

    public void setGateway(GatewayType gateway) {
        this.gateway = gateway;
    }

    public Listener getListener() {
        return listener;
    }

    public boolean hasSavedCard() {
        return savedCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }
}
