/*
 * Carries the parameters of one RPC request built on BaseRPCRequest. bizNos, linkTargetId and
 * resultBizType are plain fields, while paymentCode, queryCount and queryInterval are transient.
 * Callers fill the object through setters before sending it, and nothing is validated, so null
 * lists or strings pass through exactly as set.
 */
package id.dana.lib.paymentqr.data.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;

import java.util.List;

public class PaymentResultRequest extends BaseRPCRequest {
    private List<String> bizNos;
    private String linkTargetId;
    /**
     * Transient, like the two fields after it: Java serialization skips it, as does any JSON
     * serializer that honours the modifier, so the value stays with the caller's object rather
     * than the sent body.
     */
    private transient String paymentCode;
    /**
     * queryCount and queryInterval are primitives that read 0 until set; no unit or range is
     * enforced here.
     */
    private transient int queryCount;
    private transient long queryInterval;
    private String resultBizType;

    public List<String> getBizNos() {
        return this.bizNos;
    }

    public String getLinkTargetId() {
        return this.linkTargetId;
    }

    public String getPaymentCode() {
        return this.paymentCode;
    }

    public int getQueryCount() {
        return this.queryCount;
    }

    public long getQueryInterval() {
        return this.queryInterval;
    }

    public String getResultBizType() {
        return this.resultBizType;
    }

    public void setBizNos(List<String> bizNos) {
        this.bizNos = bizNos;
    }

    public void setLinkTargetId(String linkTargetId) {
        this.linkTargetId = linkTargetId;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setResultBizType(String resultBizType) {
        this.resultBizType = resultBizType;
    }
}
