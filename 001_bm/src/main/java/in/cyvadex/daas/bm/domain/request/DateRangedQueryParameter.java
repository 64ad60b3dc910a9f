/*
 * Both query parameter classes inherit these fields, so any change here alters paging and date
 * binding for the inbox query and the failure query alike.
 */
package in.cyvadex.daas.bm.domain.request;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The paging and date fields of a query bound from request parameters. Without start and limit a
 * query asks for the first page of DEFAULT_LIMIT messages; dates bind from DATE_PATTERN.
 */
public abstract class DateRangedQueryParameter implements DateRangedQueryRequest {

    public static final int DEFAULT_LIMIT = 10;

    /**
     * Seconds precision, a literal T between the date and the time, and no zone part.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    @DateTimeFormat(pattern = DATE_PATTERN)
    private Date beginDate;

    @DateTimeFormat(pattern = DATE_PATTERN)
    private Date endDate;

    /**
     * Defaults to 0. The failure repository passes it to PageRequest as the page index, so start 2
     * with limit 10 skips 20 messages.
     */
    private int start;

    /**
     * Only a request that leaves out limit keeps DEFAULT_LIMIT; a bound value replaces it as
     * given, and nothing here checks its range.
     */
    private int limit = DEFAULT_LIMIT;

    @Override
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

}
