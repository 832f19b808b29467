package dashboard

/** An item of the dashboard's horizontal list: the student's level card or a next-lesson card. */
interface DashboardItem
