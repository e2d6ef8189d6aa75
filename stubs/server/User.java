// Stand-in for the app's backend: one account and its records, kept in memory by Backend
// (seeded accounts come from data.json's "users"; tests may read and change the fields).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class User {
    public String phone = "";
    public int userId;
    public String nickName = "";
    public String avatar = "";
    public String registered = "";      // yyyy-MM-dd
    public String memberUntil = "";     // yyyy-MM-dd, "" if never a member
    // exam target, as the app's UpdateTargetReq/UserTargetResp carry it
    public String target = "";
    public String examinationTime = ""; // yyyy-MM-dd, "" if not set
    public String lastResult = "";
    public String learningWeakness = "";
    public int cardId;                  // assistant's business card the user was sent to (0: none)
    public Map<String, Long> study = new TreeMap<>();         // day yyyyMMdd -> study time in ms
    public List<Answer> answers = new ArrayList<>();          // answered questions
    public Map<String, Long> moduleClicks = new HashMap<>();  // question-bank module type -> last opened (epoch ms)

    /** One answered question: subject tag (4 listening, 2 reading, 3 writing), question id, right or not. */
    public static final class Answer {
        public int subject;
        public int questionId;
        public boolean correct;

        public Answer() {
        }

        public Answer(int subject, int questionId, boolean correct) {
            this.subject = subject;
            this.questionId = questionId;
            this.correct = correct;
        }
    }
}
