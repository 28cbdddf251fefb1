// Stand-in for Play Install Referrer's InstallReferrerClientImpl (renamed, not served): state and handles.
package referrerclient;

public class ReferrerClient {
    public int state;
    public Object context;
    public Object service;
    public Object connection;
}
