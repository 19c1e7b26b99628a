/*
 * Holds one scheduled notification: a numeric id, a name string, title, body text, the wall-clock
 * trigger time in milliseconds and a repeat interval in milliseconds, where zero or less means it
 * fires once.
 */
package loong.notify;

public class Notice {
    public int id = 0;	//id
    public String name = ""; //通知的唯一id
    public String title = "";  //标题
    public String content = "";    //内容
    public long triggerMills = 0;	//触发毫秒时间
    public long repeat = 0; //间隔 毫秒
    public static final int dayInterval = 20000;

    //构造 通知对象
    //id  , 唯一id , 标题 , 内容 , 毫秒数 , 间隔周期
    public Notice() {
    }

    public Notice(int id, String uniqueId, String title, String content, long mills, long interval) {
        this.id = id;
        // Null strings are stored as the text "null", so the fields are never null after this
        // constructor.
        this.name = uniqueId == null ? "null" : uniqueId;
        this.title = title == null ? "null" : title;
        this.content = content == null ? "null" : content;

        this.repeat = interval;
        // With a positive interval, a start time already in the past is moved forward to the first
        // occurrence after now.
        this.triggerMills = repeat > 0 ? getNextTime(mills, repeat) : mills;
    }

    // 第一个晚于当前时间的触发时间
    public static long getNextTime(long triggerAtTime, long repeat) {
        long currentTime = System.currentTimeMillis();
        long startTime = triggerAtTime;

        // Steps by repeat until the time is strictly after now, so repeat must be positive or the
        // loop never ends. Start 1000, repeat 500, now 2000 gives 1500, 2000 and then 2500.
        while (startTime <= currentTime) {
            startTime += repeat;
        }

        return startTime;
    }

    public void copy(Notice src) {
        this.id = src.id;
        this.name = src.name;
        this.title = src.title;
        this.content = src.content;
        this.repeat = src.repeat;
        this.triggerMills = src.triggerMills;
    }

    @Override
    public String toString() {
        return "id:" + id + " ,name:" + name + " ,title:" + title + " ,content:" + content + " ,mills:" + triggerMills;
    }

}
