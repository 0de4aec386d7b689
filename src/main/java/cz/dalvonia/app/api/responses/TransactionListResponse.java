/*
 * Jackson-bound list of Transaction models under the transactions key; the getter returns null
 * when the key is absent.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Transaction;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionListResponse
{
    @JsonProperty
    List<Transaction> transactions;

    public List<Transaction> getTransactions()
    {
        return transactions;
    }
}
