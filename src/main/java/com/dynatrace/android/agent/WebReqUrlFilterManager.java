package com.dynatrace.android.agent;

import com.dynatrace.android.agent.util.Utility;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the regex filters in configuration index order. The first filter that matches decides how
 * a request description is rewritten.
 */
public class WebReqUrlFilterManager {

    /* keys used to read the URL filter settings from the configuration map */
    private static final String PROP_URL_FILTER_PREFIX = "DTXUrlFilter.";
    private static final String PROP_URL_FILTER_URL_NAME_SUFFIX = "UrlName";
    private static final String PROP_URL_FILTER_TYPE_SUFFIX = "Filter";

    private static final String LOGTAG = Global.LOG_PREFIX + "WebReqUrlFilterManager";

    private List<WebReqUrlFilter> filterList;

    public WebReqUrlFilterManager(final Map<String, String> dtConfigMap) {
        filterList = new ArrayList<WebReqUrlFilter>();
        int index = 0;
        boolean done = false;
        /*
             * The format of the entries, where <NUM> begins at 0:
             *
             * DTXUrlFilter.<NUM>.UrlName = <regex> DTXUrlFilter.<NUM>.Filter = <filter type>
             *
             * Reading stops at the first index where either <regex> or <filter type> is missing or empty.
             */
        do {
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder typeBuilder = new StringBuilder();

            // Construct keys for name and type
            nameBuilder.append(PROP_URL_FILTER_PREFIX);
            // Index 0 gives the keys "DTXUrlFilter.0.UrlName" and "DTXUrlFilter.0.Filter".
            nameBuilder.append(index).append(".");
            nameBuilder.append(PROP_URL_FILTER_URL_NAME_SUFFIX);

            typeBuilder.append(PROP_URL_FILTER_PREFIX);
            typeBuilder.append(index).append(".");
            typeBuilder.append(PROP_URL_FILTER_TYPE_SUFFIX);

            String filterName = dtConfigMap.get(nameBuilder.toString());
            String filterType = dtConfigMap.get(typeBuilder.toString());

            // Keep going until Name or Type don't have a value
            if (filterName != null && filterName.length() != 0 && filterType != null && filterType.length() != 0) {
                WebReqUrlFilter.FilterType aFilterType = WebReqUrlFilter.FilterType.parseFilterType(filterType);
                if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Filter expression %d is '%s'", (index + 1), filterName));
                if (Global.DEBUG) Utility.zlogD(LOGTAG, "Filter type is " + aFilterType);
                // An unknown type or a bad regex skips only this entry. Reading goes on until an
                // index lacks a name or type, so entries after a gap are never read.
                if (aFilterType != null) {
                    try {
                        Pattern pattern = Pattern.compile(filterName);
                        WebReqUrlFilter aFilter = new WebReqUrlFilter(aFilterType, pattern);
                        filterList.add(aFilter);
                    } catch (RuntimeException e) {
                        // Any RuntimeException should get ignored
                        if (Global.DEBUG) Utility.zlogE(LOGTAG, String.format("Can't compile regex pattern from '%s'", filterName));
                    }
                }
            } else {
                done = true;
            }
            index++;
        } while (!done);
        if (Global.DEBUG) Utility.zlogD(LOGTAG, "filter count = " + filterList.size());
    }

    /**
     * Returns true if there are filters to apply to URLs
     *
     * @return true if at least one {@link WebReqUrlFilter} is configured
     */
    public boolean isFilteringUrls() {
        return filterList.size() > 0;
    }

    /**
     * Returns the last path segment of the URL's file part, or an empty string if there is none.
     */
    protected String getFilePart(final URL url) {
        // trimWebRequest may return null, which is reported as "".
        String trimmedFile = Utility.trimWebRequest(url.getFile());

        if (trimmedFile == null) {
            return "";
        }

        // Return everything after the last '/'
        return (trimmedFile.contains("/") ? trimmedFile.substring(trimmedFile.lastIndexOf("/") + 1) : trimmedFile);
    }

    /**
     * Returns the request description rewritten by the first matching filter, or unchanged if no filter matches
     */
    public String getFilteredReqDesc(final String reqDesc, final URL url) {
        if (filterList.size() <= 0) {
            return reqDesc;
        } else {
            String locReqDesc = reqDesc;

            if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Looking for matching filter using '%s'", locReqDesc));

            for (int i = 0; i < filterList.size(); i++) {
                WebReqUrlFilter aFilter = filterList.get(i);
                // reqDesc must be non-null when filters exist, otherwise matcher throws.
                Matcher matcher = aFilter.getPattern().matcher(locReqDesc);
                // find() matches anywhere in reqDesc, not the whole string. Later filters are
                // never tried once one matches.
                if (matcher.find()) {
                    // Modify the match accordingly based on FilterType
                    if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Matched reqDesc '%s' against filter expression '%s'", locReqDesc, aFilter.getPattern().pattern()));
                    switch (aFilter.getFilterType()) {
                        case SERVER:
                            // A null url leaves the description unchanged for SERVER, FILE and
                            // SERVER_PLUS_FILE.
                            locReqDesc = (url != null) ? Utility.trimWebRequest(url.getHost()) : locReqDesc;
                            break;
                        case FILE:
                            locReqDesc = (url != null) ? Utility.trimWebRequest(getFilePart(url)) : locReqDesc;
                            break;
                        case SERVER_PLUS_FILE:
                            // Host "host" and file "page.html" give "host/page.html".
                            locReqDesc = (url != null) ? Utility.trimWebRequest(url.getHost() + "/" + getFilePart(url)) : locReqDesc;
                            break;
                        case NONE:
                            // NONE makes the method return null for a matched request.
                            locReqDesc = null;
                            break;
                    }
                    if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Returning '%s' based on filter type %s", locReqDesc, aFilter.getFilterType()));

                    return locReqDesc;
                }
            }
            if (Global.DEBUG) Utility.zlogD(LOGTAG, "No matching filter found. Filter count is " + filterList.size());
        }
        return reqDesc;
    }
}
