/*
 * Stands in for the host platform's IHisDetail: marks a transaction query that also serves past dates.
 */
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail {
}
