/*
 * Callbacks that move a report row's refund label between offered, pending and refunded states.
 */
package ir.velvalor.varan.ui.report.interfaces;

public interface OnRefundListener {
    void onPreRefund();
    void onRefunding();
    void onRefunded(String penalty);
}
