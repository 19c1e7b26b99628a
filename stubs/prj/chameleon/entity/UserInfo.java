// Stand-in for the game's channel framework: the signed-in channel user.
package prj.chameleon.entity;

public class UserInfo {
    public String uid;
    public String sessionID;
    public String name;

    @Override
    public String toString() {
        return "uid:" + uid + " ,name:" + name + " ,sessionID:" + sessionID;
    }
}
