/*
 * Bulk startup payload that Jackson fills in one pass: CMS items and lists, contact and profession
 * codes, settings, ticket codes and structure, channels, icons, categories, and a nested
 * StopsResponse under findAll. No field has an initializer, so any section the server leaves out
 * comes back null from its getter, and callers must check before iterating. Unknown keys are
 * ignored, so extra sections in the reply do not break parsing.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Category;
import cz.dalvonia.app.models.Channel;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Code;
import cz.dalvonia.app.models.Icon;
import cz.dalvonia.app.models.Settings;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.TicketsStruct;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InitResponse
{
    /**
     * advert, news, restriction, environment and cgMap each hold a CmsChannelItem list, while
     * cgAbout, cgPrivacy and cgTerms each hold a single item.
     */
    @JsonProperty
    List<CmsChannelItem> advert;

    @JsonProperty
    CmsChannelItem cgAbout;

    @JsonProperty
    CmsChannelItem cgPrivacy;

    @JsonProperty
    CmsChannelItem cgTerms;

    @JsonProperty
    List<Code> contacts;

    /**
     * Parsed with StopsResponse's own mapping, so its stops and pois keys sit inside the findAll
     * object.
     */
    @JsonProperty
    StopsResponse findAll;

    /**
     * Read from the professions key, although the field and its getter use the name
     * professionList.
     */
    @JsonProperty("professions")
    List<Code> professionList;

    @JsonProperty
    Settings settings;

    @JsonProperty
    List<TicketCode> tickets;

    @JsonProperty
    TicketsStruct ticketsStruct;

    @JsonProperty
    List<CmsChannelItem> news;

    @JsonProperty
    List<Channel> channels;

    @JsonProperty
    List<Icon> icons;

    @JsonProperty
    List<CmsChannelItem> restriction;

    @JsonProperty
    List<CmsChannelItem> environment;

    @JsonProperty
    List<Category> categories;

    @JsonProperty
    List<CmsChannelItem> cgMap;

    public List<CmsChannelItem> getAdvert()
    {
        return advert;
    }

    public List<Category> getCategories()
    {
        return categories;
    }

    public CmsChannelItem getCgAbout()
    {
        return cgAbout;
    }

    public List<CmsChannelItem> getCgMap()
    {
        return cgMap;
    }

    public CmsChannelItem getCgPrivacy()
    {
        return cgPrivacy;
    }

    public CmsChannelItem getCgTerms()
    {
        return cgTerms;
    }

    public List<Channel> getChannels()
    {
        return channels;
    }

    public List<Code> getContacts()
    {
        return contacts;
    }

    public List<CmsChannelItem> getEnvironment()
    {
        return environment;
    }

    public StopsResponse getFindAll()
    {
        return findAll;
    }

    public List<Icon> getIcons()
    {
        return icons;
    }

    public List<CmsChannelItem> getNews()
    {
        return news;
    }

    public List<Code> getProfessionList()
    {
        return professionList;
    }

    public List<CmsChannelItem> getRestriction()
    {
        return restriction;
    }

    public Settings getSettings()
    {
        return settings;
    }

    public List<TicketCode> getTickets()
    {
        return tickets;
    }

    public TicketsStruct getTicketsStruct()
    {
        return ticketsStruct;
    }
}
