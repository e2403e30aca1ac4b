/*
 * Stands in for the host platform's AbstractDetailImpl, the base of a bank's transaction query. It
 * holds the paging state: the current page ("0" until the first request) and the last-page flag.
 */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;

public abstract class AbstractDetailImpl extends AbstractImpl {
    private String currentPage = "0";
    private boolean lastPage;

    public String getCurrentPage() { return currentPage; }
    public void setCurrentPage(String currentPage) { this.currentPage = currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = String.valueOf(currentPage); }
    public boolean isLastPage() { return lastPage; }
    public void setLastPage(boolean lastPage) { this.lastPage = lastPage; }

    public boolean isSupportPage() {
        return false;
    }
}
