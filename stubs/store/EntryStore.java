// Stand-in, not the vendor's code.
package store;

import ads.core.EntryTemplate;
import ads.core.StoredEntry;

public class EntryStore {
    public StoredEntry create(EntryTemplate template) {
        return null;
    }
    public void add(StoredEntry entry) {
    }
    public Object get(StoredEntry entry) {
        return null;
    }
}
