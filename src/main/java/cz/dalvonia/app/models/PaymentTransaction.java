/*
 * Models a payment transaction that Jackson reads from and writes to JSON, and unknown properties
 * are ignored on every type here. The top level ties together three parts. An AppPayload holds the
 * package's own itinerary and ticket codes keyed by id. A list of nested Itinerary entries is
 * built from nested Places and Products. A TransactionData summary may list Reservations.
 * AppPayload, Product and TransactionData also implement Parcelable, so each writeToParcel must
 * keep the same field order as its Parcel constructor. The nested Itinerary and Place shadow the
 * package types of those names, so the package types are written fully qualified.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.util.OptionalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentTransaction {

	@JsonProperty
	AppPayload appPayload;

	@JsonProperty
	List<Itinerary> itinerary;

	@JsonProperty
	TransactionData transaction;

	/**
	 * Walks from appPayload to its itinerary and then to that itinerary's info, and wraps
	 * ticketCancelInfoText once all three are non-null. Any null link gives empty. The itinerary
	 * list field of this class is not consulted.
	 */
	public OptionalValue<String> getCancelInfoText () {
		if (appPayload != null) {
			cz.dalvonia.app.models.Itinerary i = appPayload.itinerary;
			if (i != null) {
				ItinearyInfo info = i.info;
				if (info != null) {
					return OptionalValue.of(info.ticketCancelInfoText);
				}
			}
		}

		return OptionalValue.empty();
	}

	/**
	 * Uses the same null-guarded walk as getCancelInfoText, but yields ticketCancelMinutes
	 * instead.
	 */
	public OptionalValue<Integer> getCancelTime () {
		if (appPayload != null) {
			cz.dalvonia.app.models.Itinerary i = appPayload.itinerary;
			if (i != null) {
				ItinearyInfo info = i.info;
				if (info != null) {
					return OptionalValue.of(info.ticketCancelMinutes);
				}
			}
		}

		return OptionalValue.empty();
	}

	public AppPayload getAppPayload () {
		return appPayload;
	}

	public List<Itinerary> getItinerary () {
		return itinerary;
	}

	public TransactionData getTransaction () {
		return transaction;
	}

	public PaymentTransaction setAppPayload (AppPayload appPayload) {
		this.appPayload = appPayload;
		return this;
	}

	public PaymentTransaction setItinerary (List<Itinerary> itinerary) {
		this.itinerary = itinerary;
		return this;
	}

	public PaymentTransaction setTransaction (TransactionData transaction) {
		this.transaction = transaction;
		return this;
	}

	/**
	 * Pairs the package-level Itinerary with ticket codes keyed by string id, and can cross a
	 * Parcel as well as JSON.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AppPayload implements Parcelable {

		@JsonProperty
		cz.dalvonia.app.models.Itinerary itinerary;

		@JsonProperty
		Map<String, TicketCode> tickets;

		public AppPayload() {
		}

		public AppPayload(cz.dalvonia.app.models.Itinerary itinerary) {
			this.itinerary = itinerary;
		}

		/**
		 * Returns the time profile of the first ticket whose data has one, in the map's iteration
		 * order, or null when no ticket has one. tickets must be set and each ticket's data must
		 * be non-null before this is called. When several tickets carry different profiles, the
		 * map's iteration order decides which one is returned.
		 */
		public TimeProfile getTimeProfile() {
			for (TicketCode t : tickets.values()) {
				if (t.getData().getTimeProfile() != null) {
					return t.getData().getTimeProfile();
				}
			}

			return null;
		}

		/**
		 * Uses the same first-match search as getTimeProfile, but over zone profiles.
		 */
		public ZoneProfile getZoneProfile() {
			for (TicketCode t : tickets.values()) {
				if (t.getData().getZoneProfile() != null) {
					return t.getData().getZoneProfile();
				}
			}

			return null;
		}

		@Override
		public int describeContents () {
			return 0;
		}

		@Override
		public void writeToParcel (Parcel dest, int flags) {
			// The Parcel layout is the itinerary, then the ticket count, then each key followed by
			// its TicketCode. The Parcel constructor reads them back in exactly this order.
			dest.writeParcelable(this.itinerary, flags);
			// A null map is written as zero entries, so after a round trip tickets is an empty map
			// rather than null.
			Map<String, TicketCode> written = this.tickets != null ? this.tickets : new HashMap<String, TicketCode>();
			dest.writeInt(written.size());
			for (Map.Entry<String, TicketCode> entry : written.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}

		/**
		 * Rebuilds the map from the count and the key/value pairs that follow it, with the map
		 * pre-sized to that count.
		 */
		protected AppPayload (Parcel in) {
			this.itinerary = in.readParcelable(cz.dalvonia.app.models.Itinerary.class.getClassLoader());
			int tsize = in.readInt();
			this.tickets = new HashMap<String, TicketCode>(tsize);
			for (int i = 0; i < tsize; i++) {
				String key = in.readString();
				TicketCode value = in.readParcelable(TicketCode.class.getClassLoader());
				this.tickets.put(key, value);
			}
		}

		/**
		 * Android looks up this static field by the name CREATOR to rebuild instances from a
		 * Parcel.
		 */
		public static final Parcelable.Creator<AppPayload> CREATOR = new Parcelable.Creator<AppPayload>() {
			@Override
			public AppPayload createFromParcel (Parcel source) {
				return new AppPayload(source);
			}

			@Override
			public AppPayload[] newArray (int size) {
				return new AppPayload[size];
			}
		};

		public cz.dalvonia.app.models.Itinerary getItinerary () {
			return itinerary;
		}

		/**
		 * Plain map lookup that gives null for an unknown id. tickets must be set first.
		 */
		public TicketCode getTicket (String id) {
			return tickets.get(id);
		}

		public AppPayload setItinerary (cz.dalvonia.app.models.Itinerary itinerary) {
			this.itinerary = itinerary;
			return this;
		}

		public AppPayload setTickets (Map<String, TicketCode> tickets) {
			this.tickets = tickets;
			return this;
		}
	}

	/**
	 * Trip record in the payment transaction's own form, holding converted Places and the Products
	 * bought. Jackson fills and writes its annotated fields directly.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Itinerary {

		@JsonProperty
		String agencyId;

		@JsonProperty
		long endTime;

		@JsonProperty
		Place from;

		@JsonProperty
		String mode;

		@JsonProperty
		List<Product> products;

		@JsonProperty
		long startTime;

		@JsonProperty
		Place to;

		@JsonProperty
		String tripID;

		@JsonProperty
		long validFrom;

		@JsonProperty
		long validTo;

		@JsonProperty
		List<String> zones;

		public Itinerary () {
		}

		public String getAgencyId () {
			return agencyId;
		}

		public long getEndTime () {
			return endTime;
		}

		public Place getFrom () {
			return from;
		}

		public String getMode () {
			return mode;
		}

		public List<Product> getProducts () {
			return products;
		}

		public long getStartTime () {
			return startTime;
		}

		public Place getTo () {
			return to;
		}

		public String getTripID () {
			return tripID;
		}

		/**
		 * Alias of getTripID that returns the same field. The only setter is setTripId.
		 */
		public String getTripId () {
			return tripID;
		}

		public long getValidFrom () {
			return validFrom;
		}

		public long getValidTo () {
			return validTo;
		}

		public List<String> getZones () {
			return zones;
		}

		public Itinerary setAgencyId (String agencyId) {
			this.agencyId = agencyId;
			return this;
		}

		public Itinerary setEndTime (long endTime) {
			this.endTime = endTime;
			return this;
		}

		public Itinerary setFrom (Place from) {
			this.from = from;
			return this;
		}

		public Itinerary setMode (String mode) {
			this.mode = mode;
			return this;
		}

		public Itinerary setProducts (List<Product> products) {
			this.products = products;
			return this;
		}

		public Itinerary setStartTime (long startTime) {
			this.startTime = startTime;
			return this;
		}

		public Itinerary setTo (Place to) {
			this.to = to;
			return this;
		}

		public Itinerary setTripId (String tripID) {
			this.tripID = tripID;
			return this;
		}

		public Itinerary setValidFrom (long validFrom) {
			this.validFrom = validFrom;
			return this;
		}

		public Itinerary setValidTo (long validTo) {
			this.validTo = validTo;
			return this;
		}

		public Itinerary setZones (List<String> zones) {
			this.zones = zones;
			return this;
		}
	}

	/**
	 * Payment-side copy of a stop. stopId holds the converted id and stopIdOrig keeps the raw one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Place {

		/**
		 * NON_NULL leaves name and stopId out of JSON when they are null. stopIdOrig has no such
		 * rule.
		 */
		@JsonInclude(JsonInclude.Include.NON_NULL)
		@JsonProperty
		String name;

		@JsonInclude(JsonInclude.Include.NON_NULL)
		@JsonProperty
		String stopId;

		@JsonProperty
		String stopIdOrig;

		/**
		 * Works on its argument rather than the field, returns a string, and gives null for null.
		 * Only one leading non-digit is dropped, and then only the text before the first "S" is
		 * kept. So "U123S4" becomes "123S4" and then "123", and "456" stays "456". An empty string
		 * throws from charAt(0).
		 */
		@JsonIgnore
		public String convertIdToPaymentUsage(String stopId) {
			String realStopId = stopId;
			if (realStopId == null) {
				return realStopId;
			}

			// Drop a non-digit prefix and anything from "S" onwards
			if (!Character.isDigit(realStopId.charAt(0))) {
				realStopId = realStopId.substring(1);
			}
			// For "US5" the prefix step leaves "S5", and split("S") yields ["", "5"], so the
			// result is "".
			if (realStopId.contains("S")) {
				realStopId = realStopId.split("S")[0];
			}

			return realStopId;
		}

		public Place () {
		}

		/**
		 * Copies the name and both forms of the stop id from the package Place, so place must be
		 * non-null.
		 */
		public Place (cz.dalvonia.app.models.Place place) {
			this.name = place.getName();
			this.stopId = convertIdToPaymentUsage(place.getStopId());
			this.stopIdOrig = place.getStopId();
		}

		public String getName () {
			return name;
		}

		public String getStopId () {
			return stopId;
		}

		public String getStopIdOrig () {
			return stopIdOrig;
		}
	}

	/**
	 * Ticket line item with an id, customer and tariff profile codes, a count and a price. It goes
	 * through JSON and Parcel alike.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Product implements Parcelable {

		@JsonProperty
		String id;

		@JsonProperty
		int customerProfile;

		@JsonProperty
		int tarifProfile;

		@JsonProperty
		int count;

		@JsonProperty
		int price;

		public Product () {
		}

		@Override
		public int describeContents () {
			return 0;
		}

		/**
		 * Writes id, customerProfile, tarifProfile, count and price in that order. The Parcel
		 * constructor reads the same order, so the two must change together.
		 */
		@Override
		public void writeToParcel (Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeInt(this.customerProfile);
			dest.writeInt(this.tarifProfile);
			dest.writeInt(this.count);
			dest.writeInt(this.price);
		}

		protected Product (Parcel in) {
			this.id = in.readString();
			this.customerProfile = in.readInt();
			this.tarifProfile = in.readInt();
			this.count = in.readInt();
			this.price = in.readInt();
		}

		public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
			@Override
			public Product createFromParcel (Parcel source) {
				return new Product(source);
			}

			@Override
			public Product[] newArray (int size) {
				return new Product[size];
			}
		};

		public int getCount () {
			return count;
		}

		public int getCustomerProfile () {
			return customerProfile;
		}

		public String getId () {
			return id;
		}

		public int getPrice () {
			return price;
		}

		public int getTarifProfile () {
			return tarifProfile;
		}

		public Product setCount (int count) {
			this.count = count;
			return this;
		}

		public Product setCustomerProfile (int customerProfile) {
			this.customerProfile = customerProfile;
			return this;
		}

		public Product setId (String id) {
			this.id = id;
			return this;
		}

		public Product setPrice (int price) {
			this.price = price;
			return this;
		}

		public Product setTarifProfile (int tarifProfile) {
			this.tarifProfile = tarifProfile;
			return this;
		}
	}

	/**
	 * Has no setters, so instances are filled only from JSON through the annotated fields. Unlike
	 * its siblings it is not Parcelable.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Reservation {

		@JsonProperty
		String fromName;

		@JsonProperty
		String id;

		@JsonProperty
		String routeID;

		@JsonProperty
		String routeName;

		@JsonProperty
		String toName;

		@JsonProperty
		String tripID;

		@JsonProperty
		String vehicleNumber;

		public Reservation () {
		}

		public String getFromName () {
			return fromName;
		}

		public String getId () {
			return id;
		}

		public String getRouteID () {
			return routeID;
		}

		public String getRouteName () {
			return routeName;
		}

		public String getToName () {
			return toName;
		}

		public String getTripID () {
			return tripID;
		}

		public String getVehicleNumber () {
			return vehicleNumber;
		}
	}

	/**
	 * Transaction summary holding the type, id, description, time bounds, total price, zones,
	 * products and reservations. The no-arg constructor leaves type at TYPE_CONNECTION, desc at ""
	 * and products as an empty list.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TransactionData implements Parcelable {

		/**
		 * The two known values for type. The setter accepts any string.
		 */
		public static final String TYPE_CONNECTION = "connection";
		public static final String TYPE_TICKETS = "tickets";

		@JsonProperty
		String type = TYPE_CONNECTION;

		@JsonProperty
		String id;

		@JsonProperty
		String desc = "";

		@JsonProperty
		long startTime;

		@JsonProperty
		long endTime;

		@JsonProperty
		long validFrom;

		@JsonProperty
		long validTo;

		@JsonProperty
		int price;

		@JsonProperty
		List<String> zones;

		/**
		 * NON_EMPTY leaves products out of JSON when the list is null or empty.
		 */
		@JsonProperty
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		List<Product> products = new ArrayList<>();

		@JsonProperty
		List<Reservation> reservations;

		public TransactionData () {
		}

		@Override
		public int describeContents () {
			return 0;
		}

		@Override
		public void writeToParcel (Parcel dest, int flags) {
			dest.writeString(this.type);
			dest.writeString(this.id);
			dest.writeString(this.desc);
			dest.writeLong(this.startTime);
			dest.writeLong(this.endTime);
			dest.writeLong(this.validFrom);
			dest.writeLong(this.validTo);
			dest.writeInt(this.price);
			// writeStringList and writeTypedList record a null list, and createStringArrayList and
			// createTypedArrayList turn it back into null.
			dest.writeStringList(this.zones);
			dest.writeTypedList(this.products);
		}

		/**
		 * The field initialisers run first, but each read overwrites them. A null type or desc
		 * written to the parcel therefore comes back null rather than as the default.
		 */
		protected TransactionData (Parcel in) {
			this.type = in.readString();
			this.id = in.readString();
			this.desc = in.readString();
			this.startTime = in.readLong();
			this.endTime = in.readLong();
			this.validFrom = in.readLong();
			this.validTo = in.readLong();
			this.price = in.readInt();
			this.zones = in.createStringArrayList();
			this.products = in.createTypedArrayList(Product.CREATOR);
		}

		public static final Parcelable.Creator<TransactionData> CREATOR = new Parcelable.Creator<TransactionData>() {
			@Override
			public TransactionData createFromParcel (Parcel source) {
				return new TransactionData(source);
			}

			@Override
			public TransactionData[] newArray (int size) {
				return new TransactionData[size];
			}
		};

		public String getDesc () {
			return desc;
		}

		public long getEndTime () {
			return endTime;
		}

		public String getId () {
			return id;
		}

		public int getPrice () {
			return price;
		}

		public List<Product> getProducts () {
			return products;
		}

		public List<Reservation> getReservations () {
			return reservations;
		}

		public long getStartTime () {
			return startTime;
		}

		public String getType () {
			return type;
		}

		public long getValidFrom () {
			return validFrom;
		}

		public long getValidTo () {
			return validTo;
		}

		public List<String> getZones () {
			return zones;
		}

		public TransactionData setDesc (String desc) {
			this.desc = desc;
			return this;
		}

		public TransactionData setEndTime (long endTime) {
			this.endTime = endTime;
			return this;
		}

		public TransactionData setId (String id) {
			this.id = id;
			return this;
		}

		public TransactionData setPrice (int price) {
			this.price = price;
			return this;
		}

		public TransactionData setProducts (List<Product> products) {
			this.products = products;
			return this;
		}

		public TransactionData setStartTime (long startTime) {
			this.startTime = startTime;
			return this;
		}

		public TransactionData setType (String type) {
			this.type = type;
			return this;
		}

		public TransactionData setValidFrom (long validFrom) {
			this.validFrom = validFrom;
			return this;
		}

		public TransactionData setValidTo (long validTo) {
			this.validTo = validTo;
			return this;
		}

		public TransactionData setZones (List<String> zones) {
			this.zones = zones;
			return this;
		}
	}
}
