// Stand-in for the part of the app's backend behind the quotation tab's guess game: the commodities
// that have a guess rise-or-fall round (userPointGuess/guess/quotation). Whether the tab asks at all
// is the front config's "quotationShowGuess" (BackendServer.config()).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A guess commodity is {@code {id}}, the commodity's code as a number (the app's GuessCommodityInfo). */
public final class QuotationTabStandIn {

    private static final Map<BackendServer, QuotationTabStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** The commodities with a guess round, in the order they were added. */
    private final List<Long> guessCommodities = Collections.synchronizedList(new ArrayList<>());

    private QuotationTabStandIn() {
    }

    static void install(BackendServer server) {
        QuotationTabStandIn tab = new QuotationTabStandIn();
        INSTANCES.put(server, tab);
        server.route("userPointGuess/guess/quotation", false, call -> {
            List<Map<String, Object>> reply = new ArrayList<>();
            synchronized (tab.guessCommodities) {
                for (Long id : tab.guessCommodities) {
                    Map<String, Object> commodity = new LinkedHashMap<>();
                    commodity.put("id", id);
                    reply.add(commodity);
                }
            }
            return reply;
        });
    }

    public static QuotationTabStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** A guess round opens for the commodity. */
    public void addGuessCommodity(String commodityId) {
        guessCommodities.add(Long.valueOf(commodityId));
    }
}
