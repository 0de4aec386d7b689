/*
 * Models a two-phase countdown measured against MapPhone's server time: it first runs toward
 * deadline and, once deadline has passed, toward lastTime. isExpired decides which phase applies,
 * getRemainingMillis picks that phase's target, and scaleRemaining turns progress through the
 * second phase into a share of a given value. It also carries a list of nested items, a label, and
 * optional transaction data set through a chained setter.
 */
package app.journey;

import app.mapphone.MapPhone;
import cz.dalvonia.app.models.PaymentTransaction;

import java.util.List;

/**
 * Slouzi k zobrazeni hodnoty odpocitavani.
 */
public class CountdownItem extends ListItem {
    List<ListItem> items;
    long startTime;
    long deadline;
    long lastTime;
    String label;
    PaymentTransaction.TransactionData transactionData;

    /**
     * Urcuje casy, ke kterym se odpocitava.
     *
     * @param startTime Pocatecni cas
     * @param deadline Cas, do ktereho se odpocitava nejdrive
     * @param lastTime Cas, do ktereho se odpocitava po uplynuti deadline
     */
    public CountdownItem(List<ListItem> items, long startTime, String label, long deadline, long lastTime) {
        this.items = items;
        this.startTime = startTime;
        this.deadline = deadline;
        this.lastTime = lastTime;
        this.label = label;
    }

    /**
     * Can go negative once lastTime itself has passed; for example, deadline 1000, lastTime 5000
     * and server time 6000 give 5000 - 6000 = -1000.
     */
    public long getRemainingMillis() {
        long currentTime = MapPhone.getInstance().getServerTime().getTime();
        long target = isExpired() ? lastTime : deadline;
        return target - currentTime;
    }

    // Cast hodnoty initialValue odpovidajici uplynulemu casu mezi deadline a lastTime
    public int scaleRemaining(int initialValue) {
        // When deadline equals lastTime there is no second phase, so the method returns 0 rather
        // than dividing by zero.
        long duration = lastTime - deadline;
        if (duration == 0)
            return 0;

        long currentTime = MapPhone.getInstance().getServerTime().getTime();
        // The product and the quotient are long arithmetic, so the division truncates before the
        // long is widened to float for Math.round. For example, initialValue 100, deadline 1000,
        // lastTime 5000 and now 2000 give 100*3000/4000 = 75, which is returned as 100 - 75 = 25.
        int resultValue = Math.round(initialValue * (lastTime - currentTime) / duration);
        // For a positive initialValue, the clamp makes the method return 0 before deadline, where
        // the raw share exceeds initialValue, and initialValue after lastTime, where the raw share
        // is negative.
        if (resultValue < 0)
            resultValue = 0;
        if (resultValue > initialValue)
            resultValue = initialValue;

        return initialValue - resultValue;
    }

    @Override
    public int getItemType() {
        return 59;
    }

    public String getLabel() {
        return label;
    }

    public List<ListItem> getItems() {
        return items;
    }

    public PaymentTransaction.TransactionData getTransactionData() {
        return transactionData;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getLastTime() {
        return lastTime;
    }

    public boolean isExpired() {
        // The comparison is strict, so at a server time exactly equal to deadline the item is not
        // yet expired.
        return deadline < MapPhone.getInstance().getServerTime().getTime();
    }

    public CountdownItem setTransactionData(PaymentTransaction.TransactionData transactionData) {
        this.transactionData = transactionData;
        return this;
    }
}
