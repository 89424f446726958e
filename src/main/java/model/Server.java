package model;

/**
 * One VPN server of the list, as ServerListTask builds it; stored as JSON under "MyObject".
 */
public class Server {
    /**
     * Gson uses these field names as the JSON keys stored under "MyObject", so renaming a field
     * breaks saved entries.
     */
    public String id;
    public String name;
    public String ovpn;
    public String image;
    public String username;
    public String password;

    public Server(String id, String name, String ovpn, String image, String username, String password) {
        this.id = id;
        this.name = name;
        this.ovpn = ovpn;
        this.image = image;
        this.username = username;
        this.password = password;
    }
}
