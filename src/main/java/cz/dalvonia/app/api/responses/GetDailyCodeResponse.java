/*
 * Jackson-bound letter plus two integers read from the keys number_1 and number_2; a missing
 * integer key leaves 0 and a missing letter leaves null.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GetDailyCodeResponse
{
    @JsonProperty
    String letter;

    @JsonProperty("number_1")
    int number1;

    @JsonProperty("number_2")
    int number2;

    public String getLetter()
    {
        return letter;
    }

    public int getNumber1()
    {
        return number1;
    }

    public int getNumber2()
    {
        return number2;
    }
}
