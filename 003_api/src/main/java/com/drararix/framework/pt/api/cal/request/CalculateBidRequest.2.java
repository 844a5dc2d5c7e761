package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

public class CalculateBidRequest extends AbstractBase {
    private String bid;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CalculateBidRequest)) return false;
        final CalculateBidRequest other = (CalculateBidRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$bid = this.getBid();
        final Object other$bid = other.getBid();
        if (this$bid == null ? other$bid != null : !this$bid.equals(other$bid)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CalculateBidRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bid = this.getBid();
        result = result * PRIME + ($bid == null ? 43 : $bid.hashCode());
        return result;
    }

    public String toString() {
        return "CalculateBidRequest(bid=" + this.getBid() + ")";
    }
}
