/*
 * Jackson-bound page of CmsChannelItem entries with length, limit and page counters, each of which
 * stays 0 when its key is missing.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.CmsChannelItem;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CmsContentResponse
{
    /**
     * Starts as an empty list, so a reply without items gives an empty list rather than null; an
     * explicit JSON null still replaces it.
     */
    @JsonProperty
    List<CmsChannelItem> items = new ArrayList<>();

    @JsonProperty
    int length;

    @JsonProperty
    int limit;

    @JsonProperty
    int page;

    public List<CmsChannelItem> getItems()
    {
        return items;
    }

    public int getLength()
    {
        return length;
    }

    public int getLimit()
    {
        return limit;
    }

    public int getPage()
    {
        return page;
    }
}
