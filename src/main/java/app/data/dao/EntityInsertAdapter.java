/*
 * Supplies Room with the SQL and the value binding for inserting one entity into one of six
 * tables, the table fixed by the kind given at construction. Room compiles createQuery's text into
 * a shared statement, then for each entity calls bind and runs the insert. bind dispatches on the
 * same kind to a helper that fills the statement's 1-based positions in the exact order of that
 * table's column list. Text fields go in as strings or NULL, while lesson and statistics ids and
 * the students' autoLogin flag go in as integers.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvovio.istartarabic.data.entities.ChallengeEntity;
import com.ralvovio.istartarabic.data.entities.LessonEntity;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import com.ralvovio.istartarabic.data.entities.StatisticsEntity;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

/**
 * The insert statement of the DAO given as owner. Kind 0 writes challenges, 1 lessons, 2 levels,
 * 3 statistics, 4 students and any other kind sub_levels. A row with the same key is replaced.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set once by the owning DAO (ChallengeDao passes 0) and final, so createQuery and bind always
     * pick the same table for this instance.
     */
    public final int kind;
    public final Object owner;

    /**
     * The kind is not range-checked: any value outside 0 to 4, such as 5 or -1, silently makes
     * this a sub_levels adapter.
     */
    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Room reads this SQL when it needs a compiled statement and reuses that statement for later
     * inserts, so the text depends only on the kind.
     */
    @Override
    public final String createQuery() {
        // These cases and the ones in bind must name the same kinds for the same tables; a table
        // added here without a matching binder case would be filled by bindSubLevel.
        switch (this.kind) {
            case 0:
                // Twenty-nine columns, filled by bindChallenge in this order, so position 1 is id
                // and position 29 is is_open_library. With OR REPLACE, a clashing row is deleted
                // and this one inserted whole, so a field that is now null leaves NULL rather than
                // keeping the stored value.
                return "INSERT OR REPLACE INTO `challenges` (`id`,`student_id`,`content_id`,`content_type`,`status`,`challenge_type`,`is_completed`,`completion_time`,`addition_ts`,`task_type`,`title`,`serving_url`,`preview_url`,`text`,`coins`,`description_en`,`description_ar`,`video_file_name`,`book_serving_url`,`video_serving_url`,`worksheet_serving_url`,`vocabulary_serving_url`,`category_id`,`category_name`,`publisher_id`,`publisher_name`,`author_id`,`author_name`,`is_open_library`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Eighty columns bound by bindLesson; id alone goes in as an integer, the other 79
                // as text or NULL. There are three separate preview URL columns, at positions 29,
                // 51 and 72.
                return "INSERT OR REPLACE INTO `lessons` (`id`,`vocabulary_id`,`author_id`,`publisher_id`,`painter_id`,`level_id`,`vocabulary_type`,`category_id`,`mauthor_id`,`mauthor_status`,`vocabulary_title`,`discription`,`vocabulary_orientation`,`vocabulary_order`,`vocabulary_status`,`vocabulary_image`,`is_free_content`,`vocabulary_stars`,`publish_status`,`lang_vocabulary_title`,`painter_name`,`publisher_name`,`author_name`,`level_name`,`progress_status`,`listen`,`read`,`quiz`,`vocabulary_preview_url`,`card_type`,`origin_task`,`watched`,`first_watch`,`last_watch`,`video_id`,`video_type`,`video_title`,`video_file_name`,`video_cover_image`,`duration`,`video_stars`,`video_is_free`,`video_status`,`video_order`,`video_caption_file`,`lang_video_title`,`video_has_quiz`,`video_quiz_status`,`passed_quiz`,`total_quiz`,`preview_url`,`book_id`,`book_title`,`book_orientation`,`book_order`,`book_status`,`book_image`,`book_stars`,`book_difficulty`,`node_id`,`allow_read`,`allow_listen`,`slide_count`,`lang_book_title`,`category_name`,`workSheet_id`,`workSheet_name`,`workSheet_status`,`workSheet_file_name`,`workSheet_image`,`workSheet_order`,`worksheet_preview_url`,`book_serving_url`,`video_serving_url`,`worksheet_serving_url`,`vocabulary_serving_url`,`content_type`,`task_type`,`text`,`is_open_library`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Three text columns; bindLevel binds even level_id as text, so a null level_id is
                // written as NULL.
                return "INSERT OR REPLACE INTO `levels` (`level_id`,`level_name`,`level_order`) VALUES (?,?,?)";
            case 3:
                // Like lessons, the first column here is bound as an integer; title and count go
                // in as text, so a count is stored as whatever string the entity holds.
                return "INSERT OR REPLACE INTO `statistics` (`id`,`title`,`count`) VALUES (?,?,?)";
            case 4:
                // Fifty-seven columns beginning with token; autoLogin, the 45th, is the only
                // integer column and the rest are text or NULL.
                return "INSERT OR REPLACE INTO `students` (`token`,`student_id`,`student_fname`,`student_lname`,`avatar_url`,`student_email`,`gender`,`stars`,`level_id`,`sublevel_id`,`student_original_level`,`class_id`,`school_id`,`student_school_id`,`student_login_name`,`password`,`student_dob`,`student_status`,`student_country_of_residence`,`student_nationality`,`student_address`,`student_mobile`,`student_is_old`,`student_preferred_lang`,`student_mother_lang`,`student_progress`,`student_video_progress`,`student_vocabulary_progress`,`student_avatar`,`student_expiry_account_ts`,`student_notice_period`,`platform`,`is_self_register`,`teacher_id`,`grade_id`,`teacher_name`,`school_name`,`school_status`,`complete_task_count`,`remaining_progress`,`task_count`,`progress`,`level_label`,`sublevel_label`,`autoLogin`,`notificationsCount`,`student_last_login_ts`,`total_assignment_completed`,`total_assignment_uncompleted`,`total_tasks`,`total_quizzes`,`total_uints_and_open_library`,`student_level_exam`,`level_exam_url`,`level_exam_id`,`is_assessment`,`test_attr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Reached for every kind the cases above do not match, and pairs with
                // bindSubLevel; its seven columns are all text.
                return "INSERT OR REPLACE INTO `sub_levels` (`sublevel_id`,`level_id`,`sublevel_title`,`sublevel_status`,`sublevel_order`,`level_name`,`sub_level_is_disable`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    /**
     * Room calls this for each entity after acquiring the compiled statement and before executing
     * it; the entity arrives untyped and is cast to the class the kind expects.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // A mismatched entity fails on the cast before anything is bound: for example a
        // LessonEntity passed to a kind 0 adapter throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Each case returns right after binding, so exactly one helper runs per entity.
                bindChallenge(statement, (ChallengeEntity) entity);
                return;
            case 1:
                bindLesson(statement, (LessonEntity) entity);
                return;
            case 2:
                bindLevel(statement, (LevelEntity) entity);
                return;
            case 3:
                bindStatistics(statement, (StatisticsEntity) entity);
                return;
            case 4:
                bindStudentInfo(statement, (StudentInfoEntity) entity);
                return;
            default:
                bindSubLevel(statement, (SubLevelEntity) entity);
                return;
        }
    }

    /**
     * Fills positions 1 to 29 in the challenges column order; moving a column in the query without
     * moving its bind here would store values under the wrong column.
     */
    private static void bindChallenge(SupportSQLiteStatement statement, ChallengeEntity challenge) {
        // Each position gets either its string or an explicit NULL: the framework statement
        // rejects a null string, and because the compiled statement is reused, a skipped position
        // would keep the previous challenge's value.
        if (challenge.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, challenge.getId());
        }
        // student_id goes at 2, right after id, matching the second name in the column list.
        if (challenge.getStudent_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, challenge.getStudent_id());
        }
        // content_id at 3 comes before content_type at 4, as the query lists them.
        if (challenge.getContent_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, challenge.getContent_id());
        }
        if (challenge.getContent_type() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, challenge.getContent_type());
        }
        // status at 5 and challenge_type at 6 are separate columns; both are stored as plain text
        // with no mapping of their values.
        if (challenge.getStatus() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, challenge.getStatus());
        }
        if (challenge.getChallenge_type() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, challenge.getChallenge_type());
        }
        // is_completed is read through a getter without the get prefix but still binds at 7, the
        // seventh column.
        if (challenge.is_completed() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, challenge.is_completed());
        }
        if (challenge.getCompletion_time() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, challenge.getCompletion_time());
        }
        // Timestamps such as addition_ts at 9 are bound as the text the entity holds; no
        // conversion to a number happens here.
        if (challenge.getAddition_ts() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, challenge.getAddition_ts());
        }
        if (challenge.getTask_type() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, challenge.getTask_type());
        }
        // title at 11 and text at 14 are independent strings; either may be NULL without affecting
        // the other.
        if (challenge.getTitle() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, challenge.getTitle());
        }
        if (challenge.getServing_url() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, challenge.getServing_url());
        }
        // preview_url at 13 follows serving_url at 12; the two URLs are kept in separate columns.
        if (challenge.getPreview_url() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, challenge.getPreview_url());
        }
        if (challenge.getText() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, challenge.getText());
        }
        // coins is also text at 15, so whatever digits the entity carries reach the table
        // unchanged.
        if (challenge.getCoins() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, challenge.getCoins());
        }
        // The two descriptions sit at 16 and 17, English first, matching description_en then
        // description_ar in the list.
        if (challenge.getDescription_en() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, challenge.getDescription_en());
        }
        if (challenge.getDescription_ar() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, challenge.getDescription_ar());
        }
        // video_file_name at 18 sits just before the block of serving URLs.
        if (challenge.getVideo_file_name() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, challenge.getVideo_file_name());
        }
        // The four serving URL columns occupy 19 to 22 in the order book, video, worksheet,
        // vocabulary; lessons keep the same order at 73 to 76.
        if (challenge.getBook_serving_url() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, challenge.getBook_serving_url());
        }
        if (challenge.getVideo_serving_url() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, challenge.getVideo_serving_url());
        }
        if (challenge.getWorksheet_serving_url() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, challenge.getWorksheet_serving_url());
        }
        if (challenge.getVocabulary_serving_url() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, challenge.getVocabulary_serving_url());
        }
        // Category, publisher and author each bind an id then a name, covering 23 to 28.
        if (challenge.getCategory_id() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, challenge.getCategory_id());
        }
        if (challenge.getCategory_name() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, challenge.getCategory_name());
        }
        if (challenge.getPublisher_id() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, challenge.getPublisher_id());
        }
        if (challenge.getPublisher_name() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, challenge.getPublisher_name());
        }
        if (challenge.getAuthor_id() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, challenge.getAuthor_id());
        }
        if (challenge.getAuthor_name() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, challenge.getAuthor_name());
        }
        // is_open_library closes the list at 29; a new challenge column would need its name, one
        // more placeholder and a bind at 30.
        if (challenge.is_open_library() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, challenge.is_open_library());
        }
    }

    /**
     * Fills positions 1 to 80 of the lessons insert; only the id differs from the string-or-NULL
     * pattern.
     */
    private static void bindLesson(SupportSQLiteStatement statement, LessonEntity lesson) {
        // There is no null branch for the id, so this position is never NULL; a lesson with id 7
        // writes the integer 7 at position 1.
        statement.bindLong(1, lesson.getId());
        // From here on every lesson field is text, starting at position 2 because id took position
        // 1.
        if (lesson.getVocabulary_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lesson.getVocabulary_id());
        }
        if (lesson.getAuthor_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, lesson.getAuthor_id());
        }
        if (lesson.getPublisher_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lesson.getPublisher_id());
        }
        if (lesson.getPainter_id() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, lesson.getPainter_id());
        }
        if (lesson.getLevel_id() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, lesson.getLevel_id());
        }
        // vocabulary_type binds at 7 and category_id at 8, between level_id and the mauthor
        // columns.
        if (lesson.getVocabulary_type() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, lesson.getVocabulary_type());
        }
        if (lesson.getCategory_id() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, lesson.getCategory_id());
        }
        // mauthor_id and mauthor_status bind at 9 and 10 under those exact names.
        if (lesson.getMauthor_id() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, lesson.getMauthor_id());
        }
        if (lesson.getMauthor_status() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, lesson.getMauthor_status());
        }
        // vocabulary_title at 11 and lang_vocabulary_title at 20 are separate columns, each bound
        // on its own.
        if (lesson.getVocabulary_title() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, lesson.getVocabulary_title());
        }
        if (lesson.getDiscription() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, lesson.getDiscription());
        }
        if (lesson.getVocabulary_orientation() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, lesson.getVocabulary_orientation());
        }
        if (lesson.getVocabulary_order() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, lesson.getVocabulary_order());
        }
        if (lesson.getVocabulary_status() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, lesson.getVocabulary_status());
        }
        if (lesson.getVocabulary_image() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, lesson.getVocabulary_image());
        }
        // is_free_content binds at 17 as text; the flag is stored as given, not turned into 0 or 1
        // as autoLogin is for students.
        if (lesson.is_free_content() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, lesson.is_free_content());
        }
        if (lesson.getVocabulary_stars() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, lesson.getVocabulary_stars());
        }
        if (lesson.getPublish_status() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, lesson.getPublish_status());
        }
        if (lesson.getLang_vocabulary_title() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, lesson.getLang_vocabulary_title());
        }
        if (lesson.getPainter_name() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, lesson.getPainter_name());
        }
        if (lesson.getPublisher_name() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, lesson.getPublisher_name());
        }
        if (lesson.getAuthor_name() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, lesson.getAuthor_name());
        }
        if (lesson.getLevel_name() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, lesson.getLevel_name());
        }
        // progress_status at 25 is followed by the listen, read and quiz columns at 26 to 28.
        if (lesson.getProgress_status() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, lesson.getProgress_status());
        }
        if (lesson.getListen() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, lesson.getListen());
        }
        if (lesson.getRead() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, lesson.getRead());
        }
        if (lesson.getQuiz() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, lesson.getQuiz());
        }
        if (lesson.getVocabulary_preview_url() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, lesson.getVocabulary_preview_url());
        }
        // card_type at 30 and origin_task at 31 sit between the vocabulary preview URL and the
        // watch fields.
        if (lesson.getCard_type() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, lesson.getCard_type());
        }
        if (lesson.getOrigin_task() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, lesson.getOrigin_task());
        }
        // watched, first_watch and last_watch bind at 32 to 34, just before the video block.
        if (lesson.getWatched() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, lesson.getWatched());
        }
        if (lesson.getFirst_watch() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, lesson.getFirst_watch());
        }
        if (lesson.getLast_watch() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, lesson.getLast_watch());
        }
        // The video block runs from video_id at 35 to video_quiz_status at 48; its order here must
        // track the query's.
        if (lesson.getVideo_id() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, lesson.getVideo_id());
        }
        if (lesson.getVideo_type() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, lesson.getVideo_type());
        }
        if (lesson.getVideo_title() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, lesson.getVideo_title());
        }
        if (lesson.getVideo_file_name() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, lesson.getVideo_file_name());
        }
        if (lesson.getVideo_cover_image() == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, lesson.getVideo_cover_image());
        }
        // duration at 40 is stored as the entity's text, with no conversion to seconds or any
        // number.
        if (lesson.getDuration() == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, lesson.getDuration());
        }
        if (lesson.getVideo_stars() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, lesson.getVideo_stars());
        }
        if (lesson.getVideo_is_free() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, lesson.getVideo_is_free());
        }
        if (lesson.getVideo_status() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, lesson.getVideo_status());
        }
        if (lesson.getVideo_order() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, lesson.getVideo_order());
        }
        if (lesson.getVideo_caption_file() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, lesson.getVideo_caption_file());
        }
        if (lesson.getLang_video_title() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, lesson.getLang_video_title());
        }
        if (lesson.getVideo_has_quiz() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, lesson.getVideo_has_quiz());
        }
        if (lesson.getVideo_quiz_status() == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, lesson.getVideo_quiz_status());
        }
        // passed_quiz and total_quiz at 49 and 50 are separate text values; nothing here derives
        // one from the other.
        if (lesson.getPassed_quiz() == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, lesson.getPassed_quiz());
        }
        if (lesson.getTotal_quiz() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, lesson.getTotal_quiz());
        }
        // This preview_url at 51 is distinct from vocabulary_preview_url at 29 and
        // worksheet_preview_url at 72.
        if (lesson.getPreview_url() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, lesson.getPreview_url());
        }
        // The book block runs from book_id at 52 to lang_book_title at 64, with node_id and the
        // allow flags inside it.
        if (lesson.getBook_id() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, lesson.getBook_id());
        }
        if (lesson.getBook_title() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, lesson.getBook_title());
        }
        if (lesson.getBook_orientation() == null) {
            statement.bindNull(54);
        } else {
            statement.bindString(54, lesson.getBook_orientation());
        }
        if (lesson.getBook_order() == null) {
            statement.bindNull(55);
        } else {
            statement.bindString(55, lesson.getBook_order());
        }
        if (lesson.getBook_status() == null) {
            statement.bindNull(56);
        } else {
            statement.bindString(56, lesson.getBook_status());
        }
        if (lesson.getBook_image() == null) {
            statement.bindNull(57);
        } else {
            statement.bindString(57, lesson.getBook_image());
        }
        if (lesson.getBook_stars() == null) {
            statement.bindNull(58);
        } else {
            statement.bindString(58, lesson.getBook_stars());
        }
        if (lesson.getBook_difficulty() == null) {
            statement.bindNull(59);
        } else {
            statement.bindString(59, lesson.getBook_difficulty());
        }
        if (lesson.getNode_id() == null) {
            statement.bindNull(60);
        } else {
            statement.bindString(60, lesson.getNode_id());
        }
        // allow_read at 61 and allow_listen at 62 are bound as text, not mapped to 0 or 1.
        if (lesson.getAllow_read() == null) {
            statement.bindNull(61);
        } else {
            statement.bindString(61, lesson.getAllow_read());
        }
        if (lesson.getAllow_listen() == null) {
            statement.bindNull(62);
        } else {
            statement.bindString(62, lesson.getAllow_listen());
        }
        // slide_count at 63 is text like the other counts in this row.
        if (lesson.getSlide_count() == null) {
            statement.bindNull(63);
        } else {
            statement.bindString(63, lesson.getSlide_count());
        }
        if (lesson.getLang_book_title() == null) {
            statement.bindNull(64);
        } else {
            statement.bindString(64, lesson.getLang_book_title());
        }
        if (lesson.getCategory_name() == null) {
            statement.bindNull(65);
        } else {
            statement.bindString(65, lesson.getCategory_name());
        }
        // Worksheet fields 66 to 71 use the mixed-case workSheet_ names exactly as the query
        // spells them.
        if (lesson.getWorkSheet_id() == null) {
            statement.bindNull(66);
        } else {
            statement.bindString(66, lesson.getWorkSheet_id());
        }
        if (lesson.getWorkSheet_name() == null) {
            statement.bindNull(67);
        } else {
            statement.bindString(67, lesson.getWorkSheet_name());
        }
        if (lesson.getWorkSheet_status() == null) {
            statement.bindNull(68);
        } else {
            statement.bindString(68, lesson.getWorkSheet_status());
        }
        if (lesson.getWorkSheet_file_name() == null) {
            statement.bindNull(69);
        } else {
            statement.bindString(69, lesson.getWorkSheet_file_name());
        }
        if (lesson.getWorkSheet_image() == null) {
            statement.bindNull(70);
        } else {
            statement.bindString(70, lesson.getWorkSheet_image());
        }
        if (lesson.getWorkSheet_order() == null) {
            statement.bindNull(71);
        } else {
            statement.bindString(71, lesson.getWorkSheet_order());
        }
        if (lesson.getWorksheet_preview_url() == null) {
            statement.bindNull(72);
        } else {
            statement.bindString(72, lesson.getWorksheet_preview_url());
        }
        // Serving URLs at 73 to 76 follow the same book, video, worksheet, vocabulary order as the
        // challenges insert.
        if (lesson.getBook_serving_url() == null) {
            statement.bindNull(73);
        } else {
            statement.bindString(73, lesson.getBook_serving_url());
        }
        if (lesson.getVideo_serving_url() == null) {
            statement.bindNull(74);
        } else {
            statement.bindString(74, lesson.getVideo_serving_url());
        }
        if (lesson.getWorksheet_serving_url() == null) {
            statement.bindNull(75);
        } else {
            statement.bindString(75, lesson.getWorksheet_serving_url());
        }
        if (lesson.getVocabulary_serving_url() == null) {
            statement.bindNull(76);
        } else {
            statement.bindString(76, lesson.getVocabulary_serving_url());
        }
        // content_type, task_type and text at 77 to 79 match columns the challenges table also
        // has.
        if (lesson.getContent_type() == null) {
            statement.bindNull(77);
        } else {
            statement.bindString(77, lesson.getContent_type());
        }
        if (lesson.getTask_type() == null) {
            statement.bindNull(78);
        } else {
            statement.bindString(78, lesson.getTask_type());
        }
        if (lesson.getText() == null) {
            statement.bindNull(79);
        } else {
            statement.bindString(79, lesson.getText());
        }
        // Position 80, the last; the query's column list and placeholders must grow together with
        // any bind added after it.
        if (lesson.is_open_library() == null) {
            statement.bindNull(80);
        } else {
            statement.bindString(80, lesson.is_open_library());
        }
    }

    /**
     * Fills the three level columns; all are text, including the order value.
     */
    private static void bindLevel(SupportSQLiteStatement statement, LevelEntity level) {
        if (level.getLevel_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, level.getLevel_id());
        }
        if (level.getLevel_name() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, level.getLevel_name());
        }
        if (level.getLevel_order() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, level.getLevel_order());
        }
    }

    /**
     * Binds the three statistics columns: an integer id, then title and count as text.
     */
    private static void bindStatistics(SupportSQLiteStatement statement, StatisticsEntity statistics) {
        // No null branch for the id, as with lessons; a statistic with id 3 writes the integer 3
        // at position 1.
        statement.bindLong(1, statistics.getId());
        if (statistics.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, statistics.getTitle());
        }
        // count is text at 3, bound like any other string field.
        if (statistics.getCount() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, statistics.getCount());
        }
    }

    /**
     * Fills the 57 student columns; every field but autoLogin follows the string-or-NULL pattern.
     */
    private static void bindStudentInfo(SupportSQLiteStatement statement, StudentInfoEntity studentInfo) {
        // token binds at 1 and student_id at 2, the order the students query lists them.
        if (studentInfo.getToken() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, studentInfo.getToken());
        }
        if (studentInfo.getStudent_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, studentInfo.getStudent_id());
        }
        if (studentInfo.getStudent_fname() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, studentInfo.getStudent_fname());
        }
        if (studentInfo.getStudent_lname() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, studentInfo.getStudent_lname());
        }
        // avatar_url at 5 and student_avatar at 29 are two separate columns, bound independently.
        if (studentInfo.getAvatar_url() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, studentInfo.getAvatar_url());
        }
        if (studentInfo.getStudent_email() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, studentInfo.getStudent_email());
        }
        if (studentInfo.getGender() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, studentInfo.getGender());
        }
        // stars at 8 is text, so the entity's value is stored unchanged.
        if (studentInfo.getStars() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, studentInfo.getStars());
        }
        // level_id at 9 and sublevel_id at 10 are ids; their readable labels bind later at 43 and
        // 44.
        if (studentInfo.getLevel_id() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, studentInfo.getLevel_id());
        }
        if (studentInfo.getSublevel_id() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, studentInfo.getSublevel_id());
        }
        if (studentInfo.getStudent_original_level() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, studentInfo.getStudent_original_level());
        }
        // class_id, school_id and student_school_id at 12 to 14 are separate columns bound in that
        // order.
        if (studentInfo.getClass_id() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, studentInfo.getClass_id());
        }
        if (studentInfo.getSchool_id() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, studentInfo.getSchool_id());
        }
        if (studentInfo.getStudent_school_id() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, studentInfo.getStudent_school_id());
        }
        if (studentInfo.getStudent_login_name() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, studentInfo.getStudent_login_name());
        }
        if (studentInfo.getPassword() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, studentInfo.getPassword());
        }
        if (studentInfo.getStudent_dob() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, studentInfo.getStudent_dob());
        }
        if (studentInfo.getStudent_status() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, studentInfo.getStudent_status());
        }
        if (studentInfo.getStudent_country_of_residence() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, studentInfo.getStudent_country_of_residence());
        }
        if (studentInfo.getStudent_nationality() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, studentInfo.getStudent_nationality());
        }
        if (studentInfo.getStudent_address() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, studentInfo.getStudent_address());
        }
        if (studentInfo.getStudent_mobile() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, studentInfo.getStudent_mobile());
        }
        // student_is_old at 23 is text, unlike autoLogin; its value is stored as given.
        if (studentInfo.getStudent_is_old() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, studentInfo.getStudent_is_old());
        }
        if (studentInfo.getStudent_preferred_lang() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, studentInfo.getStudent_preferred_lang());
        }
        if (studentInfo.getStudent_mother_lang() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, studentInfo.getStudent_mother_lang());
        }
        // The three progress values at 26 to 28 stay text.
        if (studentInfo.getStudent_progress() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, studentInfo.getStudent_progress());
        }
        if (studentInfo.getStudent_video_progress() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, studentInfo.getStudent_video_progress());
        }
        if (studentInfo.getStudent_vocabulary_progress() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, studentInfo.getStudent_vocabulary_progress());
        }
        if (studentInfo.getStudent_avatar() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, studentInfo.getStudent_avatar());
        }
        // student_expiry_account_ts at 30 is a timestamp kept as the entity's text.
        if (studentInfo.getStudent_expiry_account_ts() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, studentInfo.getStudent_expiry_account_ts());
        }
        if (studentInfo.getStudent_notice_period() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, studentInfo.getStudent_notice_period());
        }
        if (studentInfo.getPlatform() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, studentInfo.getPlatform());
        }
        // is_self_register at 33 uses a getter without the get prefix and binds like the other
        // text fields.
        if (studentInfo.is_self_register() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, studentInfo.is_self_register());
        }
        if (studentInfo.getTeacher_id() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, studentInfo.getTeacher_id());
        }
        // teacher_id at 34 and teacher_name at 36 are split by grade_id at 35, so ids and names
        // are not adjacent pairs here.
        if (studentInfo.getGrade_id() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, studentInfo.getGrade_id());
        }
        if (studentInfo.getTeacher_name() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, studentInfo.getTeacher_name());
        }
        if (studentInfo.getSchool_name() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, studentInfo.getSchool_name());
        }
        if (studentInfo.getSchool_status() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, studentInfo.getSchool_status());
        }
        // complete_task_count, remaining_progress, task_count and progress fill 39 to 42; nothing
        // here checks them against each other.
        if (studentInfo.getComplete_task_count() == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, studentInfo.getComplete_task_count());
        }
        if (studentInfo.getRemaining_progress() == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, studentInfo.getRemaining_progress());
        }
        if (studentInfo.getTask_count() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, studentInfo.getTask_count());
        }
        if (studentInfo.getProgress() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, studentInfo.getProgress());
        }
        // level_label at 43 and sublevel_label at 44 sit just before the integer autoLogin
        // position.
        if (studentInfo.getLevel_label() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, studentInfo.getLevel_label());
        }
        if (studentInfo.getSublevel_label() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, studentInfo.getSublevel_label());
        }
        // autoLogin is stored as 1/0, or NULL when unknown
        Integer autoLoginValue = studentInfo.getAutoLogin() == null ? null : (studentInfo.getAutoLogin().booleanValue() ? 1 : 0);
        // Three states reach the table: a missing flag stays NULL instead of being treated as
        // false, so unknown and off remain different values in the row.
        if (autoLoginValue == null) {
            statement.bindNull(45);
        } else {
            // bindLong takes the 0 or 1 widened to long; this is the only integer position in the
            // students insert.
            statement.bindLong(45, autoLoginValue.intValue());
        }
        // notificationsCount returns to text at 46 even though it is a count.
        if (studentInfo.getNotificationsCount() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, studentInfo.getNotificationsCount());
        }
        if (studentInfo.getStudent_last_login_ts() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, studentInfo.getStudent_last_login_ts());
        }
        // The assignment, task and quiz totals at 48 to 52 are text like the other counts.
        if (studentInfo.getTotal_assignment_completed() == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, studentInfo.getTotal_assignment_completed());
        }
        if (studentInfo.getTotal_assignment_uncompleted() == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, studentInfo.getTotal_assignment_uncompleted());
        }
        if (studentInfo.getTotal_tasks() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, studentInfo.getTotal_tasks());
        }
        if (studentInfo.getTotal_quizzes() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, studentInfo.getTotal_quizzes());
        }
        if (studentInfo.getTotal_uints_and_open_library() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, studentInfo.getTotal_uints_and_open_library());
        }
        // The level exam fields bind at 53 to 55: the exam value, its URL, then its id.
        if (studentInfo.getStudent_level_exam() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, studentInfo.getStudent_level_exam());
        }
        if (studentInfo.getLevel_exam_url() == null) {
            statement.bindNull(54);
        } else {
            statement.bindString(54, studentInfo.getLevel_exam_url());
        }
        if (studentInfo.getLevel_exam_id() == null) {
            statement.bindNull(55);
        } else {
            statement.bindString(55, studentInfo.getLevel_exam_id());
        }
        if (studentInfo.is_assessment() == null) {
            statement.bindNull(56);
        } else {
            statement.bindString(56, studentInfo.is_assessment());
        }
        // test_attr is position 57, the final students column.
        if (studentInfo.getTest_attr() == null) {
            statement.bindNull(57);
        } else {
            statement.bindString(57, studentInfo.getTest_attr());
        }
    }

    /**
     * Fills the seven sub_levels columns, the table used by every kind outside 0 to 4.
     */
    private static void bindSubLevel(SupportSQLiteStatement statement, SubLevelEntity subLevel) {
        // sublevel_id binds first and level_id second, matching the sub_levels query.
        if (subLevel.getSublevel_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subLevel.getSublevel_id());
        }
        if (subLevel.getLevel_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, subLevel.getLevel_id());
        }
        if (subLevel.getSublevel_title() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, subLevel.getSublevel_title());
        }
        // sublevel_status at 4 and sublevel_order at 5 are both stored as text.
        if (subLevel.getSublevel_status() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, subLevel.getSublevel_status());
        }
        if (subLevel.getSublevel_order() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, subLevel.getSublevel_order());
        }
        // level_name is written into each sub-level row at 6 as text, apart from the levels
        // table's own level_name.
        if (subLevel.getLevel_name() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, subLevel.getLevel_name());
        }
        // sub_level_is_disable is the seventh and last position, stored as text rather than
        // converted to an integer.
        if (subLevel.getSub_level_is_disable() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, subLevel.getSub_level_is_disable());
        }
    }
}
