package brahma.virtues.ag.appradio.pro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer to a promotions request: the promotions it lists, in result.
 */
public class Promotion {

    public List<Result> result;

    /**
     * One promotion; DetailsActivity gets it under "ID" and renders it.
     */
    public static class Result implements Serializable {
        public String title;
        public String status;
        public String link;
        public String image;
        public String inicio;
        public String termino;
        public String description;

        /** The tab lists show each promotion by its title. */
        @Override
        public String toString() {
            return title;
        }
    }
}
