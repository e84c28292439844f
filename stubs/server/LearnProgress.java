// Stand-in for the app's server, written for this project (see AppServer).
package server;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Each user's learning progress on one server: the rounds (WORDS, SENTENCES, EXERCISES,
 * ROLEPLAY) finished per lesson and the days on which a round was finished. Written by LearnApi;
 * other path groups read it through of(server).
 */
public final class LearnProgress {
    private static final Map<AppServer, LearnProgress> BY_SERVER = new WeakHashMap<>();

    private final Map<String, Map<String, Set<String>>> rounds = new HashMap<>();
    private final Map<String, Set<LocalDate>> days = new HashMap<>();

    private LearnProgress() {
    }

    public static synchronized LearnProgress of(AppServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new LearnProgress());
    }

    public synchronized void markDone(String userId, String lessonId, String roundType, LocalDate day) {
        rounds.computeIfAbsent(userId, u -> new HashMap<>()).computeIfAbsent(lessonId, l -> new HashSet<>()).add(roundType);
        days.computeIfAbsent(userId, u -> new HashSet<>()).add(day);
    }

    /** The rounds of the lesson the user has finished (a copy). */
    public synchronized Set<String> doneRounds(String userId, String lessonId) {
        Map<String, Set<String>> lessons = rounds.get(userId);
        Set<String> done = lessons == null ? null : lessons.get(lessonId);
        return done == null ? new HashSet<>() : new HashSet<>(done);
    }

    /** On how many days the user finished a round. */
    public synchronized int days(String userId) {
        Set<LocalDate> set = days.get(userId);
        return set == null ? 0 : set.size();
    }
}
